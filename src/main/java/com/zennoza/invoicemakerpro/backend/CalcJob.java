/*
 * Describes one unit of background work as a flat record: a JobType plus a fixed set of public
 * string slots whose meaning depends on that type. Each static factory builds one kind of job and
 * places its arguments into the slots in its own layout, so the slot that holds, say, an owner id
 * differs from factory to factory. retryIfFailsCalcJob attaches a retry budget to a job, and
 * prepareRetry later turns a failed job into a fresh copy with one fewer retry and a new random
 * firebase_id. equals, hashCode and toString cover every field except failure_retries.
 */
package com.zennoza.invoicemakerpro.backend;

import java.util.UUID;

/**
 * Fields are public and mutable; each factory fills only the slots its job type needs and leaves
 * the rest null, so code reading a job should expect null in any slot that type does not use.
 */
public class CalcJob {
	/**
	 * company_id, user_id, user_email, entity_id and the extra slots are generic holders:
	 * copyInvoiceToFirestore puts refPath in company_id and processReceipt puts a user id there,
	 * so job_type, not the field name, decides what a slot carries.
	 */
	public String company_id;
	public String user_id;
	public String user_email;
	public JobType job_type;
	public String entity_id;
	public String extra_string_id;
	public String extra_extra_string_id;
	public String extra_extra_extra_string_id;
	/**
	 * Every factory sets this to false except nodeDump, which starts its job at true; prepareRetry
	 * also resets it to false on the copy it builds.
	 */
	public boolean processing;
	/**
	 * Only nodeDump fills this, with the id it is given; prepareRetry does not copy it, so a
	 * retried job starts with null here.
	 */
	public String processing_node;
	/**
	 * No factory sets this; prepareRetry gives each retry a fresh random UUID string, which by
	 * itself makes the retry unequal to its source under equals.
	 */
	public String firebase_id;
	/**
	 * Boxed so that null can mean no retry policy; prepareRetry accepts only values above zero. It
	 * is left out of equals, hashCode and toString.
	 */
	public Integer failure_retries;

	/**
	 * Stores refPath in company_id and contents in entity_id; no other slot is set.
	 */
	public static CalcJob copyInvoiceToFirestore(String refPath, String contents) {
		CalcJob copyJob = new CalcJob();
		copyJob.processing = false;
		copyJob.job_type = JobType.COPY_INVOICE_TO_FIRESTORE;
		copyJob.company_id = refPath;
		copyJob.entity_id = contents;
		return copyJob;
	}

	/**
	 * callbackIp goes to user_id and suiteId to extra_string_id, the reverse of the argument
	 * order.
	 */
	public static CalcJob migrateFreeToQuaneRen(String suiteId, String callbackIp) {
		CalcJob migrateJob = new CalcJob();
		migrateJob.processing = false;
		migrateJob.job_type = JobType.MIGRATE_FREE_TO_QUANEREN;
		migrateJob.user_id = callbackIp;
		migrateJob.extra_string_id = suiteId;
		return migrateJob;
	}

	/**
	 * Fills only user_id.
	 */
	public static CalcJob upgradeFreeToQuaneRen(String userId) {
		CalcJob upgradeJob = new CalcJob();
		upgradeJob.processing = false;
		upgradeJob.job_type = JobType.UPGRADE_FREE_TO_QUANEREN;
		upgradeJob.user_id = userId;
		return upgradeJob;
	}

	/**
	 * The user id lands in company_id, not user_id, and receiptId in entity_id.
	 */
	public static CalcJob processReceipt(String userId, String receiptId) {
		CalcJob receiptJob = new CalcJob();
		receiptJob.processing = false;
		receiptJob.job_type = JobType.PROCESS_RECEIPT;
		receiptJob.company_id = userId;
		receiptJob.entity_id = receiptId;
		return receiptJob;
	}

	/**
	 * Uses five slots: copyType in entity_id, clientId in extra_string_id, and the source and
	 * destination entity ids in user_id and user_email, so user_email holds an id for this job
	 * type.
	 */
	public static CalcJob copyDocument(String companyId, String copyType, String clientId, String srcEntityId, String destEntityId) {
		CalcJob copyJob = new CalcJob();
		copyJob.processing = false;
		copyJob.job_type = JobType.COPY_DOCUMENT;
		copyJob.company_id = companyId;
		copyJob.entity_id = copyType;
		copyJob.extra_string_id = clientId;
		copyJob.user_id = srcEntityId;
		copyJob.user_email = destEntityId;
		return copyJob;
	}

	/**
	 * Fills user_id and all three extra slots in argument order; the start and end values arrive
	 * as strings, so their format is whatever the caller passes.
	 */
	public static CalcJob processStripeSubscription(String stockAction, String startsOn, String endsOn, String gatewaySubscriptionId) {
		CalcJob subscriptionJob = new CalcJob();
		subscriptionJob.processing = false;
		subscriptionJob.job_type = JobType.PROCESS_STRIPE_SUBSCRIPTION;
		subscriptionJob.user_id = stockAction;
		subscriptionJob.extra_string_id = startsOn;
		subscriptionJob.extra_extra_string_id = endsOn;
		subscriptionJob.extra_extra_extra_string_id = gatewaySubscriptionId;
		return subscriptionJob;
	}

	/**
	 * userId is stored in entity_id and startsOn in extra_string_id, leaving company_id and
	 * user_id null.
	 */
	public static CalcJob processRecurrence(String userId, String startsOn) {
		CalcJob recurrenceJob = new CalcJob();
		recurrenceJob.processing = false;
		recurrenceJob.job_type = JobType.PROCESS_RECURRENCE;
		recurrenceJob.entity_id = userId;
		recurrenceJob.extra_string_id = startsOn;
		return recurrenceJob;
	}

	/**
	 * userId goes to company_id and virtualInvoiceId to entity_id, the same two-slot layout used
	 * by chargeCard and the recurring-invoice factories.
	 */
	public static CalcJob finishRecurringInvoice(String userId, String virtualInvoiceId) {
		CalcJob finishJob = new CalcJob();
		finishJob.processing = false;
		finishJob.job_type = JobType.FINISH_RECURRING_INVOICE;
		finishJob.company_id = userId;
		finishJob.entity_id = virtualInvoiceId;
		return finishJob;
	}

	/**
	 * Unlike documentGeneration, the owner id is stored in user_id rather than company_id, while
	 * the invoice still goes to entity_id.
	 */
	public static CalcJob simpleInvoiceGeneration(String userId, String invoiceId) {
		CalcJob generationJob = new CalcJob();
		generationJob.processing = false;
		generationJob.job_type = JobType.SIMPLE_INVOICE_CREATION_GENERATION;
		generationJob.user_id = userId;
		generationJob.entity_id = invoiceId;
		return generationJob;
	}

	/**
	 * Arguments come as userId, language, invoiceId, but the invoice id goes to entity_id and the
	 * language to extra_string_id.
	 */
	public static CalcJob sendStatement(String userId, String language, String invoiceId) {
		CalcJob sendStatement = new CalcJob();
		sendStatement.processing = false;
		sendStatement.job_type = JobType.SEND_STATEMENT;
		sendStatement.company_id = userId;
		sendStatement.entity_id = invoiceId;
		sendStatement.extra_string_id = language;
		return sendStatement;
	}

	/**
	 * Same layout as finishRecurringInvoice; only job_type tells the two apart.
	 */
	public static CalcJob chargeCard(String userId, String invoiceId) {
		CalcJob chargeJob = new CalcJob();
		chargeJob.processing = false;
		chargeJob.job_type = JobType.CHARGE_CARD;
		chargeJob.company_id = userId;
		chargeJob.entity_id = invoiceId;
		return chargeJob;
	}

	/**
	 * Identical layout to scheduleRecurringInvoice and recurringInvoiceGeneration, so for equal
	 * ids the three jobs differ only by job_type, which equals does compare.
	 */
	public static CalcJob recurringInvoiceCalculation(String userId, String recurringId) {
		CalcJob calculationJob = new CalcJob();
		calculationJob.processing = false;
		calculationJob.job_type = JobType.RECURRING_INVOICE_CALCULATION;
		calculationJob.company_id = userId;
		calculationJob.entity_id = recurringId;
		return calculationJob;
	}

	public static CalcJob scheduleRecurringInvoice(String userId, String recurringId) {
		CalcJob scheduleJob = new CalcJob();
		scheduleJob.processing = false;
		scheduleJob.job_type = JobType.SCHEDULE_RECURRING_INVOICE;
		scheduleJob.company_id = userId;
		scheduleJob.entity_id = recurringId;
		return scheduleJob;
	}

	public static CalcJob recurringInvoiceGeneration(String userId, String recurringId) {
		CalcJob generationJob = new CalcJob();
		generationJob.processing = false;
		generationJob.job_type = JobType.RECURRING_INVOICE_GENERATION;
		generationJob.company_id = userId;
		generationJob.entity_id = recurringId;
		return generationJob;
	}

    /**
     * suiteId goes to user_id, download to user_email and callbackIp to extra_string_id.
     */
    public static CalcJob processUserRegistration(String suiteId, String download, String callbackIp) {
		CalcJob registrationJob = new CalcJob();
		registrationJob.processing = false;
		registrationJob.job_type = JobType.PROCESS_USER_REGISTRATION;
		registrationJob.user_id = suiteId;
		registrationJob.user_email = download;
		registrationJob.extra_string_id = callbackIp;
		return registrationJob;
    }

	/**
	 * The company id is stored in entity_id, not company_id; every other slot stays null.
	 */
	public static CalcJob processCompanyEmail(String companyId) {
		CalcJob emailJob = new CalcJob();
		emailJob.processing = false;
		emailJob.job_type = JobType.PROCESS_COMPANY_EMAIL;
		emailJob.entity_id = companyId;
		return emailJob;
	}

	/**
	 * Uses five slots, with the second and third arguments placed out of order: callbackIp goes to
	 * entity_id and newInvoiceString to extra_string_id, then invoiceId and addressId fill the two
	 * deeper extra slots.
	 */
	public static CalcJob preparePhysicalMailFreeApp(String suiteId, String newInvoiceString, String callbackIp, String invoiceId, String addressId) {
		CalcJob prepareJob = new CalcJob();
		prepareJob.processing = false;
		prepareJob.job_type = JobType.PREPARE_MAIL_FREE;
		prepareJob.user_id = suiteId;
		prepareJob.entity_id = callbackIp;
		prepareJob.extra_string_id = newInvoiceString;
		prepareJob.extra_extra_string_id = invoiceId;
		prepareJob.extra_extra_extra_string_id = addressId;
		return prepareJob;
	}

	/**
	 * mailId goes to user_id and apiKey to entity_id.
	 */
	public static CalcJob mailInvoiceFree(String mailId, String apiKey) {
		CalcJob mailJob = new CalcJob();
		mailJob.processing = false;
		mailJob.job_type = JobType.MAIL_INVOICE_FREE;
		mailJob.user_id = mailId;
		mailJob.entity_id  = apiKey;
		return mailJob;
	}

	/**
	 * The status is stored as its name(), so a null status throws NullPointerException here; the
	 * stored text converts back with SendHistory.Status.valueOf.
	 */
	public static CalcJob statementSendHistoryUpdate(String companyId, String statusMessages, String virtualInvoiceId, SendHistory.Status status) {
		CalcJob sendJob = new CalcJob();
		sendJob.processing = false;
		sendJob.job_type = JobType.STATEMENT_SEND_HISTORY_UPDATE;
		sendJob.company_id = companyId;
		sendJob.extra_string_id = statusMessages;
		sendJob.entity_id = virtualInvoiceId;
		sendJob.extra_extra_string_id = status.name();
		return sendJob;
	}

	/**
	 * Takes virtualInvoiceId and statusMessages in the opposite order to
	 * statementSendHistoryUpdate, yet both factories store them in the same slots (entity_id and
	 * extra_string_id), so callers of the two must not copy argument order from one to the other.
	 */
	public static CalcJob documentSendHistoryUpdate(String companyId, String virtualInvoiceId, String statusMessages, SendHistory.Status status) {
		CalcJob sendJob = new CalcJob();
		sendJob.processing = false;
		sendJob.job_type = JobType.DOCUMENT_SEND_HISTORY_UPDATE;
		sendJob.company_id = companyId;
		sendJob.extra_string_id = statusMessages;
		sendJob.entity_id = virtualInvoiceId;
		sendJob.extra_extra_string_id = status.name();
		return sendJob;
	}

	/**
	 * suiteId goes to user_id, the address to user_email and inviteId to extra_string_id.
	 */
	public static CalcJob acceptInvite(String suiteId, String userEmail, String inviteId) {
		CalcJob acceptJob = new CalcJob();
		acceptJob.processing = false;
		acceptJob.job_type = JobType.ACCEPT_INVITE;
		acceptJob.user_id = suiteId;
		acceptJob.user_email = userEmail;
		acceptJob.extra_string_id = inviteId;
		return acceptJob;
	}

	/**
	 * The client id is kept in entity_id beside the company in company_id.
	 */
	public static CalcJob processTaxDeletion(String companyId, String clientId) {
		CalcJob taxDeletionJob = new CalcJob();
		taxDeletionJob.processing = false;
		taxDeletionJob.job_type = JobType.PROCESS_TAX_DELETION;
		taxDeletionJob.company_id = companyId;
		taxDeletionJob.entity_id = clientId;
		return taxDeletionJob;
	}

	/**
	 * company_id plus the export entity in entity_id, the common two-slot layout.
	 */
	public static CalcJob processDataExport(String companyId, String dataExportEntityId) {
		CalcJob processJob = new CalcJob();
		processJob.processing = false;
		processJob.job_type = JobType.PROCESS_DATA_EXPORT;
		processJob.company_id = companyId;
		processJob.entity_id = dataExportEntityId;
		return processJob;
	}

	/**
	 * Only company_id is set, holding the user id passed in.
	 */
	public static CalcJob setupStripe(String userId) {
		CalcJob stripeJob = new CalcJob();
		stripeJob.processing = false;
		stripeJob.job_type = JobType.SETUP_NEW_STRIPE;
		stripeJob.company_id = userId;
		return stripeJob;
	}

	public static CalcJob migrateClientNamesToInvoices(String userId) {
		CalcJob migrateClientNames = new CalcJob();
		migrateClientNames.processing = false;
		migrateClientNames.job_type = JobType.MIGRATE_CLIENT_NAMES_TO_INVOICES;
		migrateClientNames.company_id = userId;
		return migrateClientNames;
	}

	/**
	 * Same single-slot layout as setupStripe and migrateClientNamesToInvoices; only job_type
	 * differs.
	 */
	public static CalcJob regenerateAllDocuments(String userId) {
		CalcJob regenerateJob = new CalcJob();
		regenerateJob.processing = false;
		regenerateJob.job_type = JobType.REGENERATE_ALL_DOCUMENTS;
		regenerateJob.company_id = userId;
		return regenerateJob;
	}

	/**
	 * clientId is stored in company_id and oldAddress in entity_id.
	 */
	public static CalcJob regenerateClientDocuments(String clientId, String oldAddress) {
		CalcJob regenerateJob = new CalcJob();
		regenerateJob.processing = false;
		regenerateJob.job_type = JobType.REGENERATE_CLIENT_DOCUMENTS;
		regenerateJob.company_id = clientId;
		regenerateJob.entity_id = oldAddress;
		return regenerateJob;
	}

	/**
	 * Keeps the owner in company_id, whereas refundPaymentFree keeps it in user_id; both put the
	 * invoice in entity_id and their third argument in extra_string_id.
	 */
	public static CalcJob refundPayment(String userId, String invoiceId, String refundId) {
		CalcJob refundJob = new CalcJob();
		refundJob.processing = false;
		refundJob.job_type = JobType.REFUND_PAYMENT;
		refundJob.company_id = userId;
		refundJob.entity_id = invoiceId;
		refundJob.extra_string_id = refundId;
		return refundJob;
	}

	public static CalcJob refundPaymentFree(String userId, String invoiceId, String paymentKey) {
		CalcJob refundJob = new CalcJob();
		refundJob.processing = false;
		refundJob.job_type = JobType.REFUND_PAYMENT_FREE;
		refundJob.user_id = userId;
		refundJob.entity_id = invoiceId;
		refundJob.extra_string_id = paymentKey;
		return refundJob;
	}

	/**
	 * Only company_id is filled.
	 */
	public static CalcJob chartsAndGraphs(String userId) {
		CalcJob summaryJob = new CalcJob();
		summaryJob.company_id = userId;
		summaryJob.processing = false;
		summaryJob.job_type = JobType.CHARTS_AND_GRAPHS;
		return summaryJob;
	}

	/**
	 * The single factory that creates a job with processing already true and with processing_node
	 * set to the given id; no data slot is filled.
	 */
	public static CalcJob nodeDump(String id) {
		CalcJob nodeDumpJob = new CalcJob();
		nodeDumpJob.job_type = JobType.DUMP_NODE_STATS;
		nodeDumpJob.processing_node = id;
		nodeDumpJob.processing = true;
		return nodeDumpJob;
	}

	/**
	 * The signature is the only data, kept in entity_id.
	 */
	public static CalcJob checkUserIap(String signature) {
		CalcJob iapJob = new CalcJob();
		iapJob.entity_id = signature;
		iapJob.processing = false;
		iapJob.job_type = JobType.USER_IAP;
		return iapJob;
	}

	/**
	 * The company id goes to user_id and the subscriber key to extra_string_id.
	 */
	public static CalcJob processFcmRegistration(String companyId, String subscriberKey) {
		CalcJob registrationJob = new CalcJob();
		registrationJob.processing = false;
		registrationJob.job_type = JobType.PROCESS_FCM_REGISTRATION;
		registrationJob.user_id = companyId;
		registrationJob.extra_string_id = subscriberKey;
		return registrationJob;
	}

	/**
	 * Same layout as processFcmRegistration, so matching register and remove jobs differ only in
	 * job_type.
	 */
	public static CalcJob removeFcmRegistration(String companyId, String subscriberKey) {
		CalcJob registrationJob = new CalcJob();
		registrationJob.processing = false;
		registrationJob.job_type = JobType.REMOVE_FCM_REGISTRATION;
		registrationJob.user_id = companyId;
		registrationJob.extra_string_id = subscriberKey;
		return registrationJob;
	}

	/**
	 * enviteId goes to company_id and the address to extra_string_id, whereas acceptInvite keeps
	 * the address in user_email.
	 */
	public static CalcJob inviteUser(String enviteId, String email) {
		CalcJob inviteJob = new CalcJob();
		inviteJob.company_id = enviteId;
		inviteJob.extra_string_id = email;
		inviteJob.job_type = JobType.INVITE_USER;
		inviteJob.processing = false;
		return inviteJob;
	}

	/**
	 * oldRef goes to company_id and newRef to entity_id.
	 */
	public static CalcJob pushFeedItem(String oldRef, String newRef) {
		CalcJob pushJob = new CalcJob();
		pushJob.processing = false;
		pushJob.job_type = JobType.PUSH_FEED_ITEM;
		pushJob.company_id = oldRef;
		pushJob.entity_id = newRef;
		return pushJob;
	}

	/**
	 * entityId goes to company_id, documentType to entity_id and suiteId to extra_string_id.
	 */
	public static CalcJob newPortalDocumentSend(String entityId, String documentType, String suiteId) {
		CalcJob sendJob = new CalcJob();
		sendJob.processing = false;
		sendJob.job_type = JobType.NEW_PORTAL_DOCUMENT_SEND;
		sendJob.company_id = entityId;
		sendJob.entity_id = documentType;
		sendJob.extra_string_id = suiteId;
		return sendJob;
	}

	/**
	 * Only extra_string_id is set.
	 */
	public static CalcJob handleDirectMailHook(String callbackIp) {
		CalcJob directMailHookJob = new CalcJob();
		directMailHookJob.processing = false;
		directMailHookJob.job_type = JobType.DIRECT_MAIL_HOOK;
		directMailHookJob.extra_string_id = callbackIp;
		return directMailHookJob;
	}

	/**
	 * suiteId goes to company_id and callbackIp to entity_id.
	 */
	public static CalcJob productNumbers(String suiteId, String callbackIp) {
		CalcJob background = new CalcJob();
		background.processing = false;
		background.job_type = JobType.PRODUCT_NUMBERS;
		background.company_id = suiteId;
		background.entity_id = callbackIp;
		return background;
	}

	/**
	 * extraBool is stored as text through String.valueOf, giving "true", "false", or "null" for a
	 * null Boolean; Boolean.parseBoolean on the slot would read "null" as false.
	 */
	public static CalcJob sampleDocumentGeneration(String suiteId, Boolean extraBool) {
		CalcJob background = new CalcJob();
		background.entity_id = suiteId;
		background.extra_string_id = String.valueOf(extraBool);
		background.job_type = JobType.SAMPLE_DOCUMENT_GENERATION;
		background.processing = false;
		return background;
	}

	/**
	 * Quantity and price are passed and kept as strings; productDeduction uses the same layout,
	 * and productDeletion adds documentUrl in extra_extra_string_id.
	 */
	public static CalcJob productAcquistion(String clientId, String quantity, String price) {
		CalcJob background = new CalcJob();
		background.company_id = clientId;
		background.entity_id = quantity;
		background.extra_string_id = price;
		background.job_type = JobType.PRODUCT_ACQUISITION;
		background.processing = false;
		return background;
	}

	public static CalcJob productDeletion(String clientId, String quantity, String price, String documentUrl) {
		CalcJob background = new CalcJob();
		background.company_id = clientId;
		background.entity_id = quantity;
		background.extra_string_id = price;
		background.extra_extra_string_id = documentUrl;
		background.job_type = JobType.PRODUCT_DELETION;
		background.processing = false;
		return background;
	}

	public static CalcJob productDeduction(String clientId, String quantity, String price) {
		CalcJob background = new CalcJob();
		background.company_id = clientId;
		background.entity_id = quantity;
		background.extra_string_id = price;
		background.job_type = JobType.PRODUCT_DEDUCTION;
		background.processing = false;
		return background;
	}

	/**
	 * Only company_id is filled.
	 */
	public static CalcJob companyNumbersCalculations(String companyId) {
		CalcJob calcJob = new CalcJob();
		calcJob.company_id = companyId;
		calcJob.processing = false;
		calcJob.job_type = JobType.COMPANY;
		return calcJob;
	}

	/**
	 * Marked deprecated, yet it still builds a DOCUMENT_SEND job with sendId in extra_string_id.
	 */
	@Deprecated
	public static CalcJob documentSend(String companyId, String documentId, String sendId) {
		CalcJob calcJob = new CalcJob();
		calcJob.company_id = companyId;
		calcJob.entity_id = documentId;
		calcJob.extra_string_id = sendId;
		calcJob.job_type = JobType.DOCUMENT_SEND;
		calcJob.processing = false;
		return calcJob;
	}

	/**
	 * Same layout as documentSend, but the third slot carries taxId and the type is
	 * IMPROVED_DOCUMENT_SEND.
	 */
	@Deprecated
	public static CalcJob improvedDocumentSend(String companyId, String documentId, String taxId) {
		CalcJob calcJob = new CalcJob();
		calcJob.company_id = companyId;
		calcJob.entity_id = documentId;
		calcJob.extra_string_id = taxId;
		calcJob.job_type = JobType.IMPROVED_DOCUMENT_SEND;
		calcJob.processing = false;
		return calcJob;
	}

	/**
	 * company_id plus the client id in entity_id.
	 */
	public static CalcJob clientCalculations(String companyId, String clientId) {
		CalcJob calcJob = new CalcJob();
		calcJob.company_id = companyId;
		calcJob.entity_id = clientId;
		calcJob.processing = false;
		calcJob.job_type = JobType.CLIENT;
		return calcJob;
	}

	/**
	 * Both document-calculation factories use job_type DOCUMENT_CALCULATION; the only difference
	 * is extra_string_id, "false" here and "true" in documentCalculationsWithCompany, so that slot
	 * must be read to tell the two apart.
	 */
	public static CalcJob documentCalculationsWithoutCompany(String companyId, String entityId) {
		CalcJob calcJob = new CalcJob();
		calcJob.company_id = companyId;
		calcJob.entity_id = entityId;
		calcJob.job_type = JobType.DOCUMENT_CALCULATION;
		calcJob.extra_string_id = String.valueOf(false);
		calcJob.processing = false;
		return calcJob;
	}

	public static CalcJob documentCalculationsWithCompany(String companyId, String entityId) {
		CalcJob calcJob = new CalcJob();
		calcJob.company_id = companyId;
		calcJob.entity_id = entityId;
		calcJob.job_type = JobType.DOCUMENT_CALCULATION;
		calcJob.extra_string_id = String.valueOf(true);
		calcJob.processing = false;
		return calcJob;
	}

	/**
	 * company_id plus the document id in entity_id.
	 */
	public static CalcJob documentGeneration(String companyId, String documentId) {
		CalcJob generationJob = new CalcJob();
		generationJob.company_id = companyId;
		generationJob.entity_id = documentId;
		generationJob.job_type = JobType.DOCUMENT_GENERATION;
		generationJob.processing = false;
		return generationJob;
	}

	/*
	 * Jobs that can be submitted into the system.
	 */
	public enum JobType {
		/**
		 * Each factory above sets exactly one of these; equals compares them by identity, and
		 * because an enum's hashCode is the identity hash, CalcJob.hashCode for the same job can
		 * differ between JVM runs.
		 */
		CLIENT,
		PRODUCT_DEDUCTION,
		PRODUCT_ACQUISITION,
		DOCUMENT_CALCULATION,
		MIGRATE_CLIENT_NAMES_TO_INVOICES,
		DOCUMENT_GENERATION,
		CHARTS_AND_GRAPHS,
		SAMPLE_DOCUMENT_GENERATION,
		COMPANY,
		USER_IAP,
		DOCUMENT_SEND,
		PROCESS_FCM_REGISTRATION,
		REMOVE_FCM_REGISTRATION,
		PRODUCT_DELETION,
		PUSH_FEED_ITEM,
		SEND_SUPPORT_MESSAGE,
		REFUND_PAYMENT,
		REFUND_PAYMENT_FREE,
		IMPROVED_DOCUMENT_SEND,
		NEW_PORTAL_DOCUMENT_SEND,
		SETUP_NEW_STRIPE,
		SETUP_NEW_STRIPE_FREE,
		REGENERATE_CLIENT_DOCUMENTS,
		REGENERATE_ALL_DOCUMENTS,
		DUMP_NODE_STATS,
		INVITE_USER,
		PROCESS_PUSH_REGISTRATION,
		REMOVE_PUSH_REGISTRATION,
		PROCESS_TAX_DELETION,
		PROCESS_DATA_EXPORT,
		PROCESS_COMPANY_EMAIL,
		ACCEPT_INVITE,
		PREPARE_MAIL_FREE,
		MAIL_INVOICE_FREE,
		DOCUMENT_SEND_HISTORY_UPDATE,
		PROCESS_USER_REGISTRATION,
		PRODUCT_NUMBERS,
		PROCESS_STRIPE_SUBSCRIPTION,
		PROCESS_RECURRENCE,
		FINISH_RECURRING_INVOICE,
		SCHEDULE_RECURRING_INVOICE,
		RECURRING_INVOICE_CALCULATION,
		RECURRING_INVOICE_GENERATION,
		CHARGE_CARD,
		SIMPLE_INVOICE_CREATION_GENERATION,
		SEND_STATEMENT,
		STATEMENT_SEND_HISTORY_UPDATE,
		COPY_DOCUMENT,
		PROCESS_RECEIPT,
		UPGRADE_FREE_TO_QUANEREN,
		DIRECT_MAIL_HOOK,
		MIGRATE_FREE_TO_QUANEREN,
		COPY_INVOICE_TO_FIRESTORE
	}

	/**
	 * Compares every field except failure_retries, so jobs that differ only in retry budget are
	 * equal, while a prepareRetry copy differs through its new firebase_id and cleared
	 * processing_node.
	 */
	@Override
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		}
		if(o == null || getClass() != o.getClass()) {
			return false;
		}
		CalcJob calcJob = (CalcJob) o;
		if(processing != calcJob.processing) {
			return false;
		}
		// Each string test treats two nulls as equal and null against non-null as different.
		if(company_id != null ? !company_id.equals(calcJob.company_id) : calcJob.company_id != null) {
			return false;
		}
		if(user_id != null ? !user_id.equals(calcJob.user_id) : calcJob.user_id != null) {
			return false;
		}
		if(user_email != null ? !user_email.equals(calcJob.user_email) : calcJob.user_email != null) {
			return false;
		}
		if(job_type != calcJob.job_type) {
			return false;
		}
		if(entity_id != null ? !entity_id.equals(calcJob.entity_id) : calcJob.entity_id != null) {
			return false;
		}
		if(extra_string_id != null ? !extra_string_id.equals(calcJob.extra_string_id) : calcJob.extra_string_id != null) {
			return false;
		}
		if(extra_extra_string_id != null ? !extra_extra_string_id.equals(calcJob.extra_extra_string_id) : calcJob.extra_extra_string_id != null) {
			return false;
		}
		if(extra_extra_extra_string_id != null ? !extra_extra_extra_string_id.equals(calcJob.extra_extra_extra_string_id) : calcJob.extra_extra_extra_string_id != null) {
			return false;
		}
		if(processing_node != null ? !processing_node.equals(calcJob.processing_node) : calcJob.processing_node != null) {
			return false;
		}
		return firebase_id != null ? firebase_id.equals(calcJob.firebase_id) : calcJob.firebase_id == null;
	}

	/**
	 * Hashes the same fields equals compares with a 31 multiplier chain, so equal jobs hash
	 * equally. Worked: a bare new CalcJob() with company_id "a" starts at 97, and the ten later
	 * terms each multiply by 31 and add 0, giving 97 times 31 to the tenth, wrapped by int
	 * overflow.
	 */
	@Override
	public int hashCode() {
		int result = company_id != null ? company_id.hashCode() : 0;
		result = 31 * result + (user_id != null ? user_id.hashCode() : 0);
		result = 31 * result + (user_email != null ? user_email.hashCode() : 0);
		result = 31 * result + (job_type != null ? job_type.hashCode() : 0);
		result = 31 * result + (entity_id != null ? entity_id.hashCode() : 0);
		result = 31 * result + (extra_string_id != null ? extra_string_id.hashCode() : 0);
		result = 31 * result + (extra_extra_string_id != null ? extra_extra_string_id.hashCode() : 0);
		result = 31 * result + (extra_extra_extra_string_id != null ? extra_extra_extra_string_id.hashCode() : 0);
		// processing adds 1 when true and 0 when false.
		result = 31 * result + (processing ? 1 : 0);
		result = 31 * result + (processing_node != null ? processing_node.hashCode() : 0);
		result = 31 * result + (firebase_id != null ? firebase_id.hashCode() : 0);
		return result;
	}

	/**
	 * Mutates and returns the same instance rather than a copy; numRetries is taken as is, so zero
	 * or a negative count makes prepareRetry throw on the first retry.
	 */
	public static CalcJob retryIfFailsCalcJob(CalcJob calcJob, int numRetries) {
		calcJob.failure_retries = numRetries;
		return calcJob;
	}

	/**
	 * Builds a new job instead of editing the failed one: the budget drops by one, processing
	 * resets to false, processing_node is left null and a random firebase_id is assigned. Worked:
	 * budget 2 gives a copy with 1, that copy gives 0, and calling again on the 0 copy throws
	 * IllegalStateException.
	 */
	public static CalcJob prepareRetry(CalcJob calcJob) {
		// A null budget, meaning no policy, and an exhausted one of zero both fall through to the
		// throw.
		if(calcJob.failure_retries != null && calcJob.failure_retries > 0) {
			CalcJob retryCalcJob = new CalcJob();
			retryCalcJob.processing = false;
			retryCalcJob.failure_retries = calcJob.failure_retries - 1;
			retryCalcJob.company_id = calcJob.company_id;
			retryCalcJob.user_id = calcJob.user_id;
			retryCalcJob.user_email = calcJob.user_email;
			retryCalcJob.job_type = calcJob.job_type;
			retryCalcJob.entity_id = calcJob.entity_id;
			retryCalcJob.extra_string_id = calcJob.extra_string_id;
			retryCalcJob.extra_extra_string_id = calcJob.extra_extra_string_id;
			retryCalcJob.extra_extra_extra_string_id = calcJob.extra_extra_extra_string_id;
			// A new random UUID means the retry never equals the job it came from and keeps no
			// link to its firebase_id.
			retryCalcJob.firebase_id = UUID.randomUUID().toString();
			return retryCalcJob;
		} else {
			throw new IllegalStateException("Trying to retry a job that does not have a retry policy");
		}
	}

	/**
	 * Lists every field except failure_retries, quoting string values; null slots print as null.
	 */
	@Override
	public String toString() {
		return "CalcJob{" + "company_id='" + company_id + '\'' + ", user_id='" + user_id + '\'' + ", user_email='" + user_email + '\'' + ", job_type=" + job_type + ", entity_id='" + entity_id + '\'' + ", extra_string_id='"
				+ extra_string_id + '\'' + ", extra_extra_string_id='" + extra_extra_string_id + '\'' + ", extra_extra_extra_string_id='" + extra_extra_extra_string_id + '\'' + ", processing=" + processing
				+ ", processing_node='" + processing_node + '\'' + ", firebase_id='" + firebase_id + '\'' + '}';
	}
}

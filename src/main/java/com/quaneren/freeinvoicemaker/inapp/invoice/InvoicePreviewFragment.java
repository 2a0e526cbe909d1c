/*
 * Shows one invoice's PDF inside a WebView and switches mFlipper to its second child while the
 * database connection is down. onCreate points pdfUrlRef at the invoice's pdf_url under the
 * signed-in user. onStart adds one listener that loads a viewer page for each new URL and another
 * on .info/connected that flips mFlipper, and onStop removes both. The matching fragment callbacks
 * forward pause, resume and destroy to the WebView.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.quaneren.freeinvoicemaker.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class InvoicePreviewFragment extends Fragment
{
	/**
	 * Both listened paths come from this reference: the pdf_url field itself, and through getRoot
	 * the connection flag.
	 */
	private DatabaseReference pdfUrlRef;
	private ValueEventListener pdfUrlListener;
	private ValueEventListener connectionListener;

	@BindView WebView mWebView;
	@BindView ViewFlipper mFlipper;

	/**
	 * getEntityId reads entity_id back from these arguments during onCreate, so instances must be
	 * created here.
	 */
	public static InvoicePreviewFragment newInstance(String entityId)
	{
		Bundle bundle = new Bundle();
		bundle.putString(
			"entity_id",
			entityId);

		InvoicePreviewFragment fragment = new InvoicePreviewFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(
			R.layout.fragment_invoice_preview,
			container,
			false);
	}

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		pdfUrlRef = FirebaseDatabase
			.getInstance().getReference()
			.child("simple_invoices")
			.child(FirebaseAuth.getInstance().getCurrentUser().getUid())
			.child(getEntityId())
			.child("pdf_url");
	}

	@Override
	public void onDestroyView()
	{
		// Releases the WebView's resources while the view still exists.
		mWebView.destroy();
		super.onDestroyView();
	}

	@Override public void onPause()
	{
		super.onPause();
		mWebView.onPause();
	}

	@Override public void onResume()
	{
		mWebView.onResume();
		super.onResume();
	}

	@Override
	public void onStart()
	{
		super.onStart();

		pdfUrlListener = pdfUrlRef
			.addValueEventListener(
				new ValueEventListener()
				{
					@Override
					public void onDataChange(DataSnapshot snapshot)
					{
						// A null or empty URL is ignored, and the WebView keeps whatever it
						// already shows.
						final String pdfUrl = snapshot.getValue(String.class);
						if (!TextUtils.isEmpty(pdfUrl))
						{
							try
							{
								// The PDF address is URL-encoded into the viewer's url query
								// parameter, so characters such as & or ? inside it cannot break
								// the outer address.
								String viewerUrl = String.format(
									"%s/view?url=%s",
									"https://pdf-viewer.example",
									URLEncoder.encode(pdfUrl, "UTF-8"));
								// Loading is skipped when the same viewer URL is already loaded,
								// so repeat events for an unchanged value do not restart the page.
								if (!viewerUrl.equals(mWebView.getUrl()))
								{
									mWebView.loadUrl(viewerUrl);
								}
							} catch (UnsupportedEncodingException e)
							{
								// UTF-8 is a charset that every Java platform must support, so
								// this branch is not expected to run.
								Log.e(
									InvoicePreviewFragment.class.getCanonicalName(),
									"Error showing PDF",
									e);
							}
						}
					}

					@Override
					public void onCancelled(DatabaseError databaseError)
					{

					}
				});

		connectionListener = pdfUrlRef
			.getRoot()
			.child(".info/connected")
			.addValueEventListener(
				new ValueEventListener()
				{
					@Override public void onDataChange(DataSnapshot snapshot)
					{
						// .info/connected holds a boolean. Anything other than TRUE, including
						// null, counts as disconnected, so child 0 shows when connected and child
						// 1 otherwise.
						boolean connected = Boolean.TRUE.equals(snapshot.getValue());

						mFlipper.setDisplayedChild(connected
							? 0
							: 1);
					}

					@Override public void onCancelled(DatabaseError databaseError)
					{
					}
				});
	}


	@Override
	public void onStop()
	{
		super.onStop();

		pdfUrlRef.removeEventListener(
			pdfUrlListener);
		// the connection listener was registered on the root's ".info/connected" child
		pdfUrlRef.getRoot().child(".info/connected").removeEventListener(
			connectionListener);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);
		// JavaScript is turned on for the viewer page, and zoom support is turned off.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setSupportZoom(false);
	}

	private String getEntityId()
	{
		return getArguments().getString("entity_id");
	}

}

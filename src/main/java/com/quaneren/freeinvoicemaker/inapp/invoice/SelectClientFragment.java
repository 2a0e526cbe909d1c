/*
 * Shows a dialog listing the signed-in user's clients, read in name order from
 * simple_clients/<user id>, and reports the choice to the fragment it was created for. newInstance
 * records that target fragment, which must implement ClientSelectionCallback. Picking a row passes
 * its Client to onClientSelected, the create-new button calls onCancelled instead, and both then
 * dismiss the dialog. The database reference is made in onCreate, the adapter and its listener in
 * onViewCreated, and the listener is removed in onDestroyView.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.quaneren.freeinvoicemaker.R;
import com.zennoza.invoicemakerpro.backend.Client;

import java.util.ArrayList;

public class SelectClientFragment extends AppCompatDialogFragment {
    @BindView
    ListView mClientsRecycler;

    @BindView
    View mEmptyView;

    DatabaseReference clientsRef;
    private ClientAdapter adapter;

    public static SelectClientFragment newInstance(Fragment targetFragment) {
        SelectClientFragment fragment = new SelectClientFragment();
        // The request code 0 is not read here. The target fragment is only fetched back later and
        // cast to the callback type.
        fragment.setTargetFragment(targetFragment, 0);
        return fragment;
    }

    /**
     * The callback receives the client before dismiss() is called.
     */
    private void onClientSelected(AdapterView parent, View view, int position, long id) {
        // The list is backed by this fragment's adapter, so the item at the clicked position is a
        // ClientItem.
        ClientItem item = (ClientItem)parent.getItemAtPosition(position);
        ((ClientSelectionCallback)getTargetFragment()).onClientSelected(item.client);
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Supplies the dialog frame and title, and onCreateView then supplies its content.
        Dialog dialog = new AppCompatDialog(getActivity(), R.style.AlertDialog);
        dialog.setTitle(R.string.select_client_dialog_title);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_client_dialog, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view exists so that onViewCreated can hand it to the adapter.
        clientsRef = FirebaseDatabase.getInstance().getReference().child("simple_clients")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    @Override
    public void onDestroyView() {
        // Removes the database listener so no rows are added after the view is gone. If the view
        // is rebuilt, onViewCreated makes a new adapter.
        adapter.release();
        super.onDestroyView();
    }

    @OnClick
    public void onNewClicked(View view) {
        ((ClientSelectionCallback)getTargetFragment()).onCancelled();
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        // The ListView shows this view by itself whenever the adapter has no items.
        mClientsRecycler.setEmptyView(mEmptyView);
        mClientsRecycler.setAdapter(adapter = new ClientAdapter(clientsRef, getActivity()));
        mClientsRecycler.setOnItemClickListener((parent, v, position, id) -> onClientSelected(parent, v, position, id));
    }

    /**
     * Only onChildAdded adds items and nothing removes them, so the list only grows until
     * release().
     */
    private class ClientAdapter extends ArrayAdapter<ClientItem> {
        private final DatabaseReference clientsQuery;
        private final ChildEventListener clientsListener;

        public ClientAdapter(DatabaseReference clientsRef, Context context) {
            super(context, android.R.layout.simple_list_item_1, new ArrayList<ClientItem>());

            this.clientsQuery = clientsRef;

            // Ordering by name makes the initial load arrive in name order. Clients added later
            // are appended at the end by add().
            clientsListener = clientsRef
                    .orderByChild("name")
                    .addChildEventListener(new ChildEventListener() {
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                        }

                        @Override
                        public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {

                        }

                        @Override
                        public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
                            Client client = dataSnapshot.getValue(Client.class);
                            // Boolean.FALSE.equals is false for both true and null, so only
                            // clients explicitly marked as not deleted are listed.
                            if(Boolean.FALSE.equals(client.deleted))
                                add(new ClientItem(client));
                        }

                        @Override
                        public void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey) {
                        }

                        @Override
                        public void onChildRemoved(DataSnapshot dataSnapshot) {
                        }
                    });
        }

        public void release() {
            clientsQuery.removeEventListener(clientsListener);
        }
    }

    private static class ClientItem {
        final Client client;

        /**
         * Two items are equal when their clients share a firebase_key, or when neither holds a
         * client.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ClientItem that = (ClientItem) o;

            if (client != null)
                return client.firebase_key.equals(that.client.firebase_key);
            else
                return that.client == null;
        }

        private ClientItem(Client client) {
            this.client = client;
        }

        @Override
        public int hashCode() {
            // Matches equals: the key's hash, or 0 when there is no client.
            return client != null ? client.firebase_key.hashCode() : 0;
        }

        @Override
        public String toString() {
            // ArrayAdapter shows this text in each simple_list_item_1 row, so the row label is the
            // client's name.
            return client.name;
        }
    }
}

/*
 * Maps each database snapshot to a Transaction for a FirebaseUI list and stores the snapshot's key
 * on it through setTranKey. A snapshot whose value is null yields null with no key set.
 */
package app.listeners;

import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import com.valnozo.totality.TransactionActivity;
import com.valnozo.totality.modal.Transaction;

public class TransactionMapper implements SnapshotParser<Transaction> {
    public TransactionMapper(TransactionActivity activity) {

    }

    @Override
    public Transaction parseSnapshot(DataSnapshot dataSnapshot) {
        Transaction transaction = dataSnapshot.getValue(Transaction.class);
        if (transaction != null)
            transaction.setTranKey(dataSnapshot.getKey());
        return transaction;
    }
}

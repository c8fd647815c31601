package app.listeners;

import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import com.valnozo.totality.TransactionActivity;
import com.valnozo.totality.modal.Transaction;

public class TransactionMapper implements SnapshotParser {
    public TransactionMapper(TransactionActivity activity) {

    }

    @Override
    public Object parseSnapshot(DataSnapshot dataSnapshot) {
        Transaction transaction = CustomClassMapper.convertToCustomClass(dataSnapshot.a_5.c.getValue(), Transaction.class);
        if (transaction != null)
            transaction.setTranKey(dataSnapshot.e());
        return transaction;
    }
}

// Stand-in for Firebase's DatabaseException (not served), see README.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}

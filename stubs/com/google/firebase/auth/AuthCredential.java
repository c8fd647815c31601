// Stand-in for Firebase Auth's AuthCredential (not served), see README.
package com.google.firebase.auth;

public abstract class AuthCredential {
}

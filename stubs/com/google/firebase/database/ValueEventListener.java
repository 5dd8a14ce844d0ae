/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): told the data at a
 * path, now and after every change.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}

/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): marks a class whose
 * unknown stored keys are ignored when it is read, as DataSnapshot.getValue always does.
 */
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}

package com.google.firebase.encoders;

/** Stand-in for Firebase's EncodingException (a failure while encoding a request). */
public class EncodingException extends RuntimeException {
}

/*
 * Declares an empty public class with no fields or methods.
 */
package com.apps.nybizz.model;

public class VendorLiveList {
}

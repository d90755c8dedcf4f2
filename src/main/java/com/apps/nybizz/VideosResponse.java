/*
 * Declares an empty public class with no fields or methods.
 */
package com.apps.nybizz;

public class VideosResponse {
}

/*
 * An empty type with no fields or methods, so nothing from a reply is kept.
 */
package com.apps.nybizz.Response;

public class CouponResponse {
}

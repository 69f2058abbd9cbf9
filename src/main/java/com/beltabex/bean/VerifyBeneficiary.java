/*
 * Declares no fields, so Gson serializes an instance as an empty JSON object.
 */
package com.beltabex.bean;

public class VerifyBeneficiary {
}

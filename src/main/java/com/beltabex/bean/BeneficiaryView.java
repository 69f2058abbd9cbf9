package com.beltabex.bean;

/**
 * Declares no fields or methods.
 */
public class BeneficiaryView {
}

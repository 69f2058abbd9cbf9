package com.beltabex.bean;

/**
 * Empty section: asking for the bank list needs nothing but the credentials.
 */
public class Fetchbank {
}

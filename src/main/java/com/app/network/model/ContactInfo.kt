package com.app.network.model

/**
 * All three values are non-null and must be supplied at construction.
 */
class ContactInfo(var picture: String, var name: String, var phoneNumber: String)

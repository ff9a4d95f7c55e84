/*
 * Mutable fields for a feedback submission, with every string starting as null.
 */
package com.app.network.model

/**
 * Feedback request model
 */
class FeedbackRequest {
    var appSource: String? = null
    var deviceId: String? = null
    var appVersion: String? = null
    var content: String? = null
    var contactInformation: String? = null
    /**
     * feedbackType stays 1 unless a caller sets it.
     */
    var feedbackType: Int = 1
}

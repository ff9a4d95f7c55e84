/*
 * Nullable strings for download URL, mustUpdate, version body and version id.
 */
package com.app.network.model

class VersionUpdateInfo {
    var downloadUrl: String? = null
    var mustUpdate: String? = null
    var versionBody: String? = null
    var versionId: String? = null
}

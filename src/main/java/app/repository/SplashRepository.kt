/*
 * A repository class with no members that takes a feedback data source.
 */
package app.repository

import app.repository.feedback.FeedbackRemoteDataSource

class SplashRepository(remoteDataSource: FeedbackRemoteDataSource)

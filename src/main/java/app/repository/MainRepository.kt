/*
 * A repository class with no members, built from a feedback data source.
 */
package app.repository

import app.repository.feedback.FeedbackRemoteDataSource

/**
 * mainDatasource is a plain constructor parameter, so it is not stored.
 */
class MainRepository(mainDatasource: FeedbackRemoteDataSource)

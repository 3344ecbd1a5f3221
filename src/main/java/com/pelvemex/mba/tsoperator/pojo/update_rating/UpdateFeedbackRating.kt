/*
 * Result of a rating update; the app reads none of its fields yet.
 */
package com.pelvemex.mba.tsoperator.pojo.update_rating

class UpdateFeedbackRating

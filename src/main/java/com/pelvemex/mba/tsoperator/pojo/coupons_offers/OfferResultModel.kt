/*
 * One offer of the offers screen.
 */
package com.pelvemex.mba.tsoperator.pojo.coupons_offers

class OfferResultModel

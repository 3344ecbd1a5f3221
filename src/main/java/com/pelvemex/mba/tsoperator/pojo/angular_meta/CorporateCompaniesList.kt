/*
 * Corporate company entry of the meta response; the app reads none of its fields.
 */
package com.pelvemex.mba.tsoperator.pojo.angular_meta

class CorporateCompaniesList

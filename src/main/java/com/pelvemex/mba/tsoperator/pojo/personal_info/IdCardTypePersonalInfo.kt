/*
 * Identity card saved in the customer's profile.
 */
package com.pelvemex.mba.tsoperator.pojo.personal_info

class IdCardTypePersonalInfo

/*
 * Privacy policy page; the app reads none of its fields yet.
 */
package com.pelvemex.mba.tsoperator.pojo.privacy_policy

class PrivacyPolicyModel

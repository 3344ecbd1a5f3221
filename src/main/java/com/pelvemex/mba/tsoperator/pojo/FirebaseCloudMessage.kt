/*
 * Push message kept in preferences by ModelPreferencesManager; nothing reads its fields yet, so it
 * holds none.
 */
package com.pelvemex.mba.tsoperator.pojo

class FirebaseCloudMessage

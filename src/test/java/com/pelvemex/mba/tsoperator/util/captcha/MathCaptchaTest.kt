/*
 * Builds a 600 × 150 PLUS_MINUS captcha and asserts its answer parses to a number from 0 to 18.
 * That answer must pass checkAnswer exactly as given, and must be rejected with a leading space or
 * when off by one.
 */
package com.pelvemex.mba.tsoperator.util.captcha

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The captcha that package booking checks before it sends an enquiry. */
@RunWith(RobolectricTestRunner::class)
class MathCaptchaTest {

    @Test
    fun answerIsTheNonNegativeResultAndOnlyItsExactTextPasses() {
        val captcha = MathCaptcha(600, 150, MathCaptcha.MathOptions.PLUS_MINUS)

        val answer = captcha.answer.toInt()
        assertTrue("single digits added or the smaller taken from the larger: $answer", answer in 0..18)
        assertTrue(captcha.checkAnswer(captcha.answer))
        assertFalse(captcha.checkAnswer(" " + captcha.answer))
        assertFalse(captcha.checkAnswer((answer + 1).toString()))
    }
}

/*
 * Produces random strings with SecureRandom from the character groups chosen through its builder.
 * Each character first picks a group uniformly, then a character within that group. So with
 * lowercase and digits enabled, a digit appears half the time: each digit has a chance of 1/20 and
 * each letter 1/52.
 */
package sonymobile.com.hardwareparser.server

import java.security.SecureRandom

class PasswordGenerator private constructor(builder: PasswordGeneratorBuilder) {

    private val useLowercase = builder.isUseLowercase
    private val useUppercase = builder.isUseUppercase
    private val useDigits = builder.isUseDigits
    private val useSymbols = builder.isUseSymbols

    fun generate(length: Int): String {
        if (length <= 0) {
            return ""
        }
        val password = StringBuilder(length)
        val random = SecureRandom()
        val allAllowedChars: MutableList<String> = ArrayList(4)
        if (useLowercase) {
            allAllowedChars.add("abcdefghijklmnopqrstuvwxyz")
        }
        if (useUppercase) {
            allAllowedChars.add("ABCDEFGHIJKLMNOPQRSTUVWXYZ")
        }
        if (useDigits) {
            allAllowedChars.add("0123456789")
        }
        if (useSymbols) {
            allAllowedChars.add("!@#\$%&*()_+-=[]|,./?><")
        }
        // With no group enabled the list is empty, and nextInt(0) throws IllegalArgumentException.
        for (i in 0 until length) {
            val source = allAllowedChars[random.nextInt(allAllowedChars.size)]
            password.append(source[random.nextInt(source.length)])
        }
        return password.toString()
    }

    /**
     * Only lowercase and digits have setters, so the uppercase and symbol flags stay false in
     * every generator built here.
     */
    class PasswordGeneratorBuilder {
        var isUseLowercase = false
            private set
        var isUseUppercase = false
            private set
        var isUseDigits = false
            private set
        var isUseSymbols = false
            private set

        fun setLowercase(isUseLowercase: Boolean): PasswordGeneratorBuilder {
            this.isUseLowercase = isUseLowercase
            return this
        }

        fun setDigits(isUseDigits: Boolean): PasswordGeneratorBuilder {
            this.isUseDigits = isUseDigits
            return this
        }

        fun build(): PasswordGenerator {
            return PasswordGenerator(this)
        }
    }
}

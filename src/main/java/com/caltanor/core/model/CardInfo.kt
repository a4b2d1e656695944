/*
 * Holds one card payment's card, holder and billing-address fields, and derives two values from
 * them each time they are read: a brand name from the leading digits of cardNumber, and an expiry
 * with a four-digit year. Both are computed getters, so they follow the current var fields and
 * keep no cached state. brand tries its rules in a fixed order and returns on the first hit, so
 * the earlier, narrower prefix lists win over the broad one- and two-digit rules at the end.
 */
package com.caltanor.core.model

import androidx.annotation.Keep
import java.util.Calendar
import java.util.regex.Pattern

@Keep
data class CardInfo(
    var cardNumber: String,
    var expireDate: String?,
    var cardHolderName: String,
    var cvv: String?,
    var cardHolderCpf: String,
    var cardHolderBirthDate: String,
    var cep: String,
    var street: String,
    var number: String,
    var complement: String,
    var reference: String,
    var neighborhood: String,
    var city: String,
    var state: String
) {
    val brand: String
        get() {
            // Parses up to the first six characters; an empty or non-digit prefix makes valueOf
            // throw NumberFormatException, while a shorter all-digit number just yields a smaller
            // value.
            val startDigits = Integer.valueOf(
                cardNumber.take(6)
            )
            // Checked on the raw text before any numeric rule, so a 636598 prefix is always Rede
            // Uze.
            if (cardNumber.startsWith("636598")) {
                return "Rede Uze"
            }
            // BIN ranges of Elo cards
            val mElo = Pattern.compile(
                "36297[0-9]|5067[0-9][0-9]|4576[0-9][0-9]|4011[0-9][0-9]|40117[8-9]|431274|438935|451416|457393|45763[1-2]|506(699|7[0-6][0-9]|77[0-8])|509\\d{3}|504175|627780|636297|636368" +
                        "|636369|65003[1-3]|6500(3[5-9]|4[0-9]|5[0-1])|6504(0[5-9]|[1-3][0-9])|650(4[8-9][0-9]|5[0-2][0-9]|53[0-8])|6505(4[1-9]|[5-8][0-9]|9[0-8])|6507(0[0-9]|1[0-8])|65072[0-7]" +
                        "|6509(0[1-9]|1[0-9]|20)|6516(5[2-9]|[6-7][0-9])|6550([0-1][0-9]|2[1-9]|[3-4][0-9]|5[0-8])"
            )
            // The pattern must match the whole string, and toString drops leading zeros. Example:
            // 506720 matches 506(7[0-6][0-9]) and returns Elo before the later two-digit rule
            // could call a 50 prefix Master.
            if (mElo.matcher(startDigits.toString()).matches()) {
                return "Elo"
            }
            if (startDigits == 417500) {
                return "Visa"
            }
            val hiperCardBinArray = intArrayOf(
                384100,
                384140,
                384160,
                637095,
                637568,
                637599,
                637609,
                637612
            )
            if (startDigits in hiperCardBinArray) {
                return "Hipercard"
            }
            // substring throws StringIndexOutOfBoundsException when cardNumber has fewer than four
            // characters.
            val digits4 = Integer.valueOf(
                cardNumber.substring(0, 4)
            )
            val digits4Brazil3 =
                intArrayOf(6011)
            if (digits4 in digits4Brazil3) {
                return "Discover"
            }
            val digits4Brazil1 =
                intArrayOf(
                    5018,
                    5020,
                    5038,
                    5612,
                    5893,
                    6304,
                    6759,
                    6761,
                    6762,
                    6763,
                    6390
                )
            if (digits4 in digits4Brazil1) {
                return "Master"
            }
            // Compared as text because the Int form of 0604 would lose its leading zero.
            val excepstart = cardNumber.substring(0, 4)
            if (excepstart == "0604") {
                return "Master"
            }
            val digits4Brazil2 =
                intArrayOf(
                    4026,
                    4405,
                    4508,
                    4844,
                    4913,
                    4917
                )
            if (digits4 in digits4Brazil2) {
                return "Visa"
            }
            // Example: a 2300 prefix falls within 2221..2720, so it is Master.
            if (digits4 in 2221..2720) {
                return "Master"
            }
            val first_start = Integer.valueOf(
                cardNumber.substring(0, 1)
            )
            // Any 4 prefix still left is Visa; the Elo ranges that begin with 4, such as 401178,
            // were tested earlier and have already returned.
            if (first_start == 4) {
                return "Visa"
            }
            val start = Integer.valueOf(
                cardNumber.substring(0, 2)
            )
            if (start in intArrayOf(30, 36, 38, 39)) {
                return "Diners"
            }
            if (start in intArrayOf(50, 51, 52, 53, 54, 55)) {
                return "Master"
            }
            if (start in intArrayOf(34, 37)) {
                return "Amex"
            }
            // Prefix 6011 already returned Discover, so any remaining 60 prefix is Hipercard;
            // everything else falls back to Outro.
            return if (start == 60) {
                "Hipercard"
            } else "Outro"
        }

    // Expands the two-digit year of "MM/YY" using the current millennium
    val syvenixPayFormatterExpirationDate: String?
        get() {
            // A null expiry gives null without parsing.
            if (expireDate == null) {
                return null
            }
            val now = Calendar.getInstance().get(Calendar.YEAR)
            val millenniumDigit = Math.floorDiv(now, 1000)
            val splitedDate = expireDate!!.split("/")
            // Example: in any year from 2000 to 2999, floorDiv gives 2, so 08/27 becomes 08/ plus
            // 2000 + 27, that is 08/2027. Text without a slash makes splitedDate[1] throw, and a
            // non-numeric year makes toInt throw.
            return splitedDate[0] + "/" + millenniumDigit.times(1000)
                .plus(splitedDate[1].toInt())
        }

    companion object
}

/*
 * Holds five strings, each decoded once by StringDecoder when the object is first used;
 * storedValue's custom getter returns its stored field.
 */
package unnamed

import com.obraren.step_obraren.StringDecoder

object AppConstants {
    val firstKey: String = StringDecoder.decode("")

    val secondKey: String = StringDecoder.decode("")
    val thirdKey: String = StringDecoder.decode("")
    val fourthKey: String = StringDecoder.decode("")

    val storedValue: String = StringDecoder.decode("")
        get() {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return field

        }
}

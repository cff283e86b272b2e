/*
 * A RuntimeException subclass whose four constructors pass message and cause straight to the base
 * class.
 */
package b

class b_2 : RuntimeException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}

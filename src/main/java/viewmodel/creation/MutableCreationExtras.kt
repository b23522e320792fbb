/*
 * Mutable extras seeded with a copy of another instance's entries, so later puts leave the source
 * map untouched.
 */
package viewmodel.creation

class MutableCreationExtras : CreationExtras {
    constructor(initialExtras: CreationExtras = Empty) : super() {
        this.extras.putAll(initialExtras.extras)
    }
}

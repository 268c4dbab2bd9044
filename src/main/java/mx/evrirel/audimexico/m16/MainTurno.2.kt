package mx.evrirel.audimexico.m16

/**
 * Picked over ArrayList.addAll for a nullable list; a null list adds nothing and null entries are
 * skipped.
 */
fun <E> ArrayList<E>.addAll(elements: List<E?>?) {
    elements?.filterNotNull()?.forEach{ i ->
        add(i)
    }
}

// Trace helpers shared by the other trace scripts
def trace(String event, Object subject) {
    println "[trace] ${event}: ${subject}"
}

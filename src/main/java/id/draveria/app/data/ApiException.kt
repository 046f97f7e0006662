package id.draveria.app.data

/**
 * A call the server refused; message is the server's own message where it sent one.
 */
class ApiException(val status: Int, message: String) : Exception(message)

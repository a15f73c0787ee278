/*
 * Either a success rectangle or an error naming the failed action.
 */
package display

sealed class ActionResult {
    data class Success(val x: Int, val y: Int, val width: Int, val height: Int) : ActionResult()

    data class Error(val message: String, val action: String) : ActionResult()
}

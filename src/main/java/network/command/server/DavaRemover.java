/*
 * Declares an empty public class with no fields or methods.
 */
package network.command.server;

public class DavaRemover {
}

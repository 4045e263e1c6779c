/*
 * Declares an empty public class with no declared members at all.
 */
package alnezo;

public class ReservedSlotG  {
}

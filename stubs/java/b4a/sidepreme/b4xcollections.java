// Stand-in for the B4XCollections library module: the app only names it.
package b4a.sidepreme;

/**
 * Has no members, unlike the library module.
 */
public class b4xcollections {
}

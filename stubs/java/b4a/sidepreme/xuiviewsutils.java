// Stand-in for the XUI Views utilities module: the app only names it.
package b4a.sidepreme;

public class xuiviewsutils {
}

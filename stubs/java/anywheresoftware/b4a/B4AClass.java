// Stand-in for the B4A runtime's class-module base. Written from the generated modules' use of it.
package anywheresoftware.b4a;

public interface B4AClass {
	BA getBA();

	abstract class ImplB4AClass implements B4AClass {
		public BA ba;

		public BA getBA() {
			return ba;
		}
	}
}

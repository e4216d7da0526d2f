// Stand-in for the maker's base.libs library (not served): told when a piece of work is over.
package base.libs.myinterface;

public interface IClose {
    void onClose();
}

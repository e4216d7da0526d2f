// Stand-in for the maker's mylibsutil library (not served): work for UtilLib.doBackGround.
package mylibsutil.myinterface;

public interface IDoBackGround {
    void onDoBackGround(boolean isCancelled);

    void onCompleted();
}

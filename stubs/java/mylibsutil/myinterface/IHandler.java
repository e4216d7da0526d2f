// Stand-in for the maker's mylibsutil library (not served): work for UtilLib.handlerDoWork.
package mylibsutil.myinterface;

public interface IHandler {
    void doWork();
}

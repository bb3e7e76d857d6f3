/*
 * Tells list listeners that the saved song list changed, either as a whole through listChange() or
 * at one position through listChange(int). MySongList calls the no-argument form after each load,
 * add and delete. Listeners are kept in a static HashSet, which closeObservable clears.
 */
package upapp.com.mytube.widget.newwidget;

import java.util.HashSet;
import java.util.Set;

public class ObservableListMySong {
    private static ObservableListMySong ourInstance;
    private static Set<ChangeValueList> changeValueListSet;

    public static ObservableListMySong getInstance() {
        if (ourInstance == null) {
            ourInstance = new ObservableListMySong();
            // The set is made only with a new instance, so listeners must register again after
            // closeObservable.
            changeValueListSet = new HashSet<ChangeValueList>();
        }
        return ourInstance;
    }

    private ObservableListMySong() {
        
    }

    public void addObservable(ChangeValueList changeValueList) {
        changeValueListSet.add(changeValueList);
    }

    public void removeObservable(ChangeValueList changeValueList) {
        changeValueListSet.remove(changeValueList);
    }

    private void notifyChange() {
        for (ChangeValueList cvl : changeValueListSet) {
            cvl.changeValue();
        }
    }

    private void notifyChange(int index) {
        for (ChangeValueList cvl : changeValueListSet) {
            // The index is passed through unchecked; each listener decides what it refers to.
            cvl.changeValue(index);
        }
    }

    public void listChange() {
        notifyChange();
    }

    public void listChange(int index) {
        notifyChange( index);
    }
    public void closeObservable(){
        changeValueListSet.clear();
        ourInstance = null;
    }
}

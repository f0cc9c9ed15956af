/*
 * One Parcelable.Creator class serves every model, with kind selecting the type createFromParcel
 * builds and the array type newArray allocates. The mapping is 1 Section, 2 AcupuncturePoint, 3
 * Formula, 4 Medicine, 5 ListEntry, 6 MedicineGroup, and any other value Question. Each model's
 * CREATOR holds an instance with its own kind, as Question does with 7. Section is filled field by
 * field here, while the others read themselves in their Parcel constructors.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.browse.AcupuncturePoint;
import app.browse.Section;
import app.reference.Formula;
import app.reference.ListEntry;
import app.search.Medicine;
import app.search.MedicineGroup;

import quiz.Question;

/**
 * The Creator of the app's parcelable models; kind picks the model.
 */
public class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 1:
                // Read in the order Section.writeToParcel writes.
                Section section = new Section();
                // The order is key, title, sortOrder, level. Changing it on either side shifts
                // every later field read.
                section.key = in.readString();
                section.title = in.readString();
                section.sortOrder = in.readInt();
                section.level = in.readInt();
                return section;
            case 2:
                return new AcupuncturePoint(in);
            case 3:
                return new Formula(in);
            case 4:
                return new Medicine(in);
            case 5:
                return new ListEntry(in);
            case 6:
                return new MedicineGroup(in);
            // Serves 7 and every value above 6 or below 1, so any unmatched kind yields a
            // Question.
            default:
                return new Question(in);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Must keep the same kind mapping as createFromParcel so arrays hold the type this creator
        // produces.
        switch (kind) {
            case 1:
                return new Section[size];
            case 2:
                return new AcupuncturePoint[size];
            case 3:
                return new Formula[size];
            case 4:
                return new Medicine[size];
            case 5:
                return new ListEntry[size];
            case 6:
                return new MedicineGroup[size];
            default:
                return new Question[size];
        }
    }
}

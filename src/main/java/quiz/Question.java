/*
 * Models one quiz question as a Parcelable, so it can travel in intents and bundles between
 * screens. The four strings are written and read in the same order: id, question, options, answer.
 * CREATOR is a ParcelCreator with kind 7, which falls to that creator's Question branch.
 */
package quiz;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

/**
 * A quiz question: options one per line, answer the letter of the right one.
 */
public class Question implements Parcelable {
    public String id;
    public String question;
    public String options;
    public String answer;

    public Question() {
    }

    public Question(Parcel in) {
        id = in.readString();
        question = in.readString();
        options = in.readString();
        answer = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(question);
        dest.writeString(options);
        dest.writeString(answer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Question> CREATOR = new ParcelCreator(7);
}

package quiz;

/** Marks the activity that hosts ExamFragment. */
public interface ExamListener {
}

/*
 * Menu screen for the acupuncture, formula and general practice exams, backed by the shared
 * QuizStore lists. onStart shows the progress bar and disables the three buttons before handing
 * results to a ResultHandler. startExam draws up to ten distinct random items from the chosen
 * list. For each item it opens a Firestore document listen whose completion goes to a
 * ResultCallback. Every such callback shares one results list and one request object.
 */
package com.garvevex.tcmessential.Quiz;

import app.connection.ResultCallback;

import app.catalog.ItemRef;

import app.reference.FirestoreRepository;

import quiz.LoadListener;
import quiz.QuizStore;

import handlers.ResultHandler;

import requests.ClientProvider;
import requests.MedicineFigureRequest;

import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import documents.DocumentListener;
import com.google.firebase.firestore.DocumentReference;
import documents.Registration;
import documents.TaskListener;

import com.google.firebase.firestore.core.EventManager.ListenOptions;
import com.garvevex.tcmessential.R;
import com.garvevex.tcmlib.Font.DynamicButton;
import com.garvevex.tcmlib.Font.DynamicTextView;

import androidx.appcompat.app.AppCompatActivity;

import concurrent.TaskExecutor;

import core.Client;
import core.ExecutorListener;
import core.QueryListener;
import core.QueryTarget;

import java.util.ArrayList;

import executor.ExecutorPool;

public class MainActivity extends AppCompatActivity {
	public static final int DEFAULT_VALUE = 0;
	public MainActivity self;
	public ProgressBar progressBar;
	public DynamicButton generalButton;
	public DynamicButton formulaButton;
	public DynamicButton acupunctureButton;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz);

		self = this;
		setTitle(R.string.menu_practice);

		DynamicTextView textView = findViewById(R.id.free_text);
		acupunctureButton = findViewById(R.id.btn_practice_acu);
		formulaButton = findViewById(R.id.btn_practice_formula);
		generalButton = findViewById(R.id.btn_practice_general);

		textView.setCustomTextSize(2);
		acupunctureButton.setCustomTextSize(4);
		formulaButton.setCustomTextSize(4);
		generalButton.setCustomTextSize(4);

		progressBar = findViewById(R.id.loading);
	}

	@Override
	public final void onStart() {
		super.onStart();
		progressBar.setVisibility(View.VISIBLE);
		acupunctureButton.setEnabled(false);
		formulaButton.setEnabled(false);
		generalButton.setEnabled(false);

		// When isLoaded() reports true, the three loaded flags are reset and a load is issued for
		// each list that is still empty; otherwise the handler is called at once with (null,
		// true).
		QuizStore store = QuizStore.getInstance();
		ResultHandler handler = new ResultHandler(9, this);
		if (store.isLoaded()) {
			store.acupunctureLoaded = false;
			store.formulaLoaded = false;
			store.generalLoaded = false;
			// Lists that already hold items are not requested again; the formula list uses a
			// different listener type from the other two.
			if (store.acupunctureList.size() == 0) {
				FirestoreRepository.getInstanceTwo().loadQuiz("AcupunctureTest", new LoadListener(store, handler, 0));
			}
			if (store.formulaList.size() == 0) {
				FirestoreRepository.getInstanceTwo().loadQuiz("FormulaTest", new MedicineFigureRequest(store, 9, handler));
			}
			if (store.generalList.size() == 0) {
				FirestoreRepository.getInstanceTwo().loadQuiz("GeneralTest", new LoadListener(store, handler, 1));
			}
		} else {
			handler.onResult(null, true);
		}
	}

	public void startAcupunctureExam(View view) {
		startExam("AcupunctureTest");
	}

	public void startFormulaExam(View view) {
		startExam("FormulaTest");
	}

	public void startGeneralExam(View view) {
		startExam("GeneralTest");
	}

	public final void startExam(String table) {
		FirestoreRepository firestoreRepository = FirestoreRepository.getInstanceTwo();
		// Built with this activity and the table name, and shared by every fetched question's
		// callback.
		MedicineFigureRequest request = new MedicineFigureRequest(this,10, table);

		QuizStore store = QuizStore.getInstance();
		ArrayList<ItemRef> exam = new ArrayList<>();
		ArrayList source;
		switch (table) {
			case "GeneralTest":
				source = store.generalList;
				break;
			case "FormulaTest":
				source = store.formulaList;
				break;
			case "AcupunctureTest":
				source = store.acupunctureList;
				break;
			default:
				source = null;
				break;
		}

		// Pick up to ten distinct random questions
		if (source != null && source.size() > 0) {
			int size = source.size();
			// Indices come from floor(random*size), which gives 0 to size-1, and contains rejects
			// repeats; a list of 4 yields all 4 in random order and a list of 50 yields 10. An
			// unknown table leaves the exam empty, so nothing is fetched.
			while (exam.size() < Math.min(10, size)) {
				ItemRef item = (ItemRef) source.get((int) Math.floor(Math.random() * size));
				if (!exam.contains(item)) {
					exam.add(item);
				}
			}
		}

		// Passed to every ResultCallback, so the results for all fetched questions meet in this
		// one list.
		ArrayList results = new ArrayList<>();
		if (exam.size() > 0) {
			for (ItemRef item : exam) {
				// Each question is read from quiz/<table>/<table>/<item id>.
				DocumentReference document = firestoreRepository.firestore.collection("quiz").document(table).collection(table).document(item.id);
				TaskCompletionSource resultSource = new TaskCompletionSource();
				TaskCompletionSource registrationSource = new TaskCompletionSource();
				// The listen asks for document and query metadata changes and waits for sync when
				// online; the chain of TaskListener, DocumentListener and ExecutorListener runs on
				// the direct executor.
				ListenOptions options = new ListenOptions();
				options.includeDocumentMetadataChanges = true;
				options.includeQueryMetadataChanges = true;
				options.waitForSyncWhenOnline = true;
				TaskExecutor executor = ExecutorPool.direct;
				TaskListener taskListener = new TaskListener(resultSource, registrationSource, 0);
				DocumentListener documentListener = new DocumentListener(document, taskListener, 0);
				ExecutorListener executorListener = new ExecutorListener(executor, documentListener);
				QueryTarget target = QueryTarget.atPath(document.key.path);
				ClientProvider provider = document.firestore.clientProvider;
				Registration registration;
				// Holding the provider's lock makes ensuring the client and registering the listen
				// one step, with no other thread using the provider in between.
				synchronized (provider) {
					provider.ensureClient();
					Client client = (Client) provider.client;
					QueryListener queryListener = client.listen(target, options, executorListener);
					registration = new Registration(executorListener, client, queryListener, 0);
				}
				// The registration goes to registrationSource, which taskListener was built with;
				// when resultSource's task completes, ResultCallback runs.
				registrationSource.setResult(registration);
				resultSource.getTask().addOnCompleteListener(new ResultCallback(firestoreRepository, results, request));
			}
		}
	}
}

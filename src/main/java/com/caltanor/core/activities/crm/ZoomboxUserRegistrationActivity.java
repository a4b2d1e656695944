/*
 * Builds the Zoombox sign-up screen from the OPTION_FORM extra, parsed by Gson into formOptions,
 * and hands each option list to its own spinner listener along with this screen so that the
 * listeners can write the member's choices into registrationData. Five input fields get display
 * masks. register copies the typed fields into the same map, strips separators from CPF, phone and
 * CEP, adds brand_id and posts the whole map as one JSON body. CepLookupCallback writes an address
 * answer back into the address fields of this screen's binding.
 */
package com.caltanor.core.activities.crm;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.caltanor.core.AppEnvironment;
import com.caltanor.core.model.crm.zoombox.BasicFieldItem;
import com.caltanor.core.model.crm.zoombox.BasicItem;
import com.caltanor.core.model.crm.zoombox.BasicItemClassificationClient;
import com.caltanor.core.model.crm.zoombox.RegisterClientField;
import com.caltanor.core.model.crm.zoombox.TypeStore;
import com.caltanor.core.model.crm.zoombox.ZoomboxRegisterFormOptions;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.crm.callbacks.ClassificationSpinnerListener;
import app.crm.callbacks.FamilyGroupSpinnerListener;
import app.crm.callbacks.MaritalStatusSpinnerListener;
import app.crm.callbacks.SexSpinnerListener;
import app.crm.callbacks.StoreSpinnerListener;
import app.crm.callbacks.ZoomboxCheckListener;
import app.crm.callbacks.ZoomboxRegistrationResultHandler;
import app.listeners2.FocusChangeListener2;
import app.mask.MaskingTextWatcher;
import app.ui.binding.ActivityZoomboxUserRegistrationBinding;
import base.BaseActivity;
import caltanor.fgl.com.maerainha.R;
import http.HttpMethod;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import network.ApiCaller;
import network.HtmlFormatter;
import services.ZoomboxLoginHandler;

/**
 * The Zoombox club sign-up: the form the club's options describe (OPTION_FORM, JSON of
 * ZoomboxRegisterFormOptions), its choices kept in registrationData by the spinner listeners, the
 * address filled from the CEP, and the sign-up sent to POST {apiUrl}/zoombox/register;
 * ZoomboxRegistrationResultHandler shows the outcome.
 */
public final class ZoomboxUserRegistrationActivity extends BaseActivity {
    /** Read by the shared listeners before they act on this screen; carry no value. */
    public static final int defaultFlags = 0;
    public static final int defaultIndex = 0;

    /**
     * Set in onCreate and read by register and CepLookupCallback, so neither can run before
     * onCreate.
     */
    public ActivityZoomboxUserRegistrationBinding binding;
    /**
     * Gson returns null when the OPTION_FORM extra is missing. In that case no spinner gets an
     * adapter or a listener, and privacyPolicy() returns null.
     */
    public ZoomboxRegisterFormOptions formOptions;
    /** The member's choices and answers, keyed as Zoombox names them. */
    public final Map<String, Object> registrationData = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityZoomboxUserRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        formOptions = new Gson().fromJson(getIntent().getStringExtra("OPTION_FORM"), ZoomboxRegisterFormOptions.class);
        // Only the formatted text is stored. register passes CPF, phone and CEP through
        // HtmlFormatter.digitsOnly, so "123.456.789-01" is sent as "12345678901", but the birth
        // date is sent with its slashes.
        mask(binding.cpfEditText, "[000].[000].[000]-[00]");
        mask(binding.phoneEditText, "([00]) [0] [0000]-[0000]");
        mask(binding.birthDateEditText, "[00]/[00]/[0000]");
        mask(binding.cepEditText, "[00000]-[000]");
        // The CEP field's focus changes are handled by FocusChangeListener2, which is given this
        // screen.
        binding.cepEditText.setOnFocusChangeListener(new FocusChangeListener2(this, 1));
        // Without options, the form can still be sent, carrying only the text fields and brand_id.
        if (formOptions != null) {
            List<BasicItem> genders = formOptions.getGenders();
            List<BasicItem> maritalStatuses = formOptions.getMaritalStatuses();
            List<BasicItem> familyGroups = formOptions.getFamilyGroups();
            List<BasicItemClassificationClient> classifications = formOptions.getClassificationClients();
            List<TypeStore> stores = formOptions.getTypeStores();
            fill(binding.sexSpinner, descriptions(genders));
            binding.sexSpinner.setOnItemSelectedListener(new SexSpinnerListener(genders, this));
            fill(binding.maritalStatusSpinner, descriptions(maritalStatuses));
            binding.maritalStatusSpinner.setOnItemSelectedListener(new MaritalStatusSpinnerListener(maritalStatuses, this));
            fill(binding.familyGroupSpinner, descriptions(familyGroups));
            binding.familyGroupSpinner.setOnItemSelectedListener(new FamilyGroupSpinnerListener(familyGroups, this));
            // Classifications and stores are not BasicItem lists, so their labels are collected
            // here. A null list gives an empty spinner, but the listener still receives the null
            // list.
            List<String> classificationNames = new ArrayList<>();
            if (classifications != null) {
                for (BasicItemClassificationClient item : classifications) {
                    classificationNames.add(item.getDescription());
                }
            }
            fill(binding.classificationSpinner, classificationNames);
            binding.classificationSpinner.setOnItemSelectedListener(new ClassificationSpinnerListener(classifications, this));
            List<String> storeNames = new ArrayList<>();
            if (stores != null) {
                for (TypeStore store : stores) {
                    storeNames.add(store.getName());
                }
            }
            fill(binding.storeSpinner, storeNames);
            binding.storeSpinner.setOnItemSelectedListener(new StoreSpinnerListener(stores, this));
        }
        // With no privacy policy the checkbox keeps its layout text, and register asks for no
        // acceptance.
        BasicFieldItem privacyPolicy = privacyPolicy();
        if (privacyPolicy != null) {
            binding.termsCheckbox.setText(privacyPolicy.getText());
        }
        // Checkbox changes are handled by ZoomboxCheckListener, which is given this screen.
        binding.termsCheckbox.setOnCheckedChangeListener(new ZoomboxCheckListener(this, 0));
        binding.registerButton.setOnClickListener(view -> register());
    }

    /**
     * Each call adds one more watcher to the field, so calling it twice on a field would stack two
     * masks.
     */
    private void mask(EditText field, String format) {
        field.addTextChangedListener(new MaskingTextWatcher(format, EmptyList.INSTANCE, 1, field));
    }

    /**
     * The labels are built in the same order as the source list, so spinner position i shows
     * element i of the list handed to that spinner's listener.
     */
    private void fill(Spinner spinner, List<String> names) {
        spinner.setAdapter(new ArrayAdapter<>(this, R.layout.spaced_spinner_item, names));
    }

    /**
     * A null list yields an empty list, so the adapter is never given null.
     */
    private static List<String> descriptions(List<BasicItem> items) {
        List<String> names = new ArrayList<>();
        if (items != null) {
            for (BasicItem item : items) {
                names.add(item.getDescription());
            }
        }
        return names;
    }

    private BasicFieldItem privacyPolicy() {
        // Each step of the chain may be null; any missing link yields null, which register reads
        // as "no policy".
        RegisterClientField fields = formOptions != null ? formOptions.getRegisterClientField() : null;
        return fields != null ? fields.getPrivacyPolicy() : null;
    }

    /**
     * Sends the sign-up; a required privacy policy must be accepted first.
     */
    public final void register() {
        BasicFieldItem privacyPolicy = privacyPolicy();
        // Boolean.TRUE.equals treats a null required flag as false, so the sign-up goes on
        // unchecked unless required is explicitly true.
        if (privacyPolicy != null && Boolean.TRUE.equals(privacyPolicy.getRequired()) && !binding.termsCheckbox.isChecked()) {
            showMessage("Você precisa aceitar a política de privacidade para continuar.");
            return;
        }
        // Each put replaces the value from an earlier attempt, so a failed sign-up can be resent
        // with corrected fields.
        registrationData.put("nome", binding.nameEditText.getText().toString());
        registrationData.put("email", binding.emailEditText.getText().toString());
        registrationData.put("cpf", HtmlFormatter.digitsOnly(binding.cpfEditText.getText().toString()));
        registrationData.put("celular", HtmlFormatter.digitsOnly(binding.phoneEditText.getText().toString()));
        registrationData.put("data_nascimento", binding.birthDateEditText.getText().toString());
        registrationData.put("senha", binding.passwordEditText.getText().toString());
        registrationData.put("cep", HtmlFormatter.digitsOnly(binding.cepEditText.getText().toString()));
        registrationData.put("endereco", binding.streetEditText.getText().toString());
        registrationData.put("numero", binding.numberEditText.getText().toString());
        registrationData.put("complemento", binding.complementEditText.getText().toString());
        registrationData.put("bairro", binding.neighborhoodEditText.getText().toString());
        registrationData.put("cidade", binding.cityEditText.getText().toString());
        registrationData.put("estado", binding.stateEditText.getText().toString());
        // This comes from the same appConfig that supplies apiUrl on the next line.
        registrationData.put("brand_id", AppEnvironment.Companion.getInstance().appConfig.brandId);
        String url = AppEnvironment.Companion.getInstance().appConfig.apiUrl + "/zoombox/register";
        // JSONObject serializes the map's entries, including the spinner choices put by the
        // listeners. The call is queued, and ZoomboxLoginHandler passes the answer on to
        // ZoomboxRegistrationResultHandler for this screen.
        ApiCaller.enqueue(HtmlFormatter.buildRequest(url, HttpMethod.POST, new JSONObject(registrationData).toString(), 4),
                new ZoomboxLoginHandler(new ZoomboxRegistrationResultHandler(this)));
    }

    /**
     * The CEP lookup's answer (logradouro, bairro, localidade, uf) fills the address fields; no
     * answer leaves them as they are.
     */
    public static final class CepLookupCallback extends Lambda<Unit> implements Function1<JSONObject, Unit> {
        public final ZoomboxUserRegistrationActivity activity;

        public CepLookupCallback(ZoomboxUserRegistrationActivity activity) {
            // Passes the arity 1 that a Kotlin Function1 lambda declares.
            super(1);
            this.activity = activity;
        }

        @Override
        public Unit invoke(JSONObject address) {
            // The shared dialog is dismissed before the answer is examined, so it closes even when
            // no address came back.
            Dialog dialog = com.google.gson.internal.b.a_4;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // optString returns "" for a missing key, so a partial answer blanks the fields whose
            // keys are absent.
            if (address != null) {
                activity.binding.streetEditText.setText(address.optString("logradouro"));
                activity.binding.neighborhoodEditText.setText(address.optString("bairro"));
                activity.binding.cityEditText.setText(address.optString("localidade"));
                activity.binding.stateEditText.setText(address.optString("uf"));
            }
            return Unit.INSTANCE;
        }
    }
}

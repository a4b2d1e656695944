/*
 * Handles the result of saving the profile form. An error shows an alert on a live activity and
 * logs it. On success, the CRM module's registering flag and company pick one of three paths. For
 * the first company tested it calls saveProfile(false). For the second it builds a map of the
 * customer's data and the form's address fields, then either opens a password dialog to create the
 * CRM person or sends the map as a JSON update request. With no CRM step it shows a short
 * confirmation toast and closes the screen.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;


import app.crm.BrandMarketCache;
import app.crm2.IzioErrorHandler;
import app.ui.binding.EditProfileBinding;

import com.caltanor.core.activities.EditProfileActivity;
import com.caltanor.core.enums.CRMCompany;
import com.caltanor.core.enums.Gender;
import com.caltanor.core.model.Customer;
import com.caltanor.core.model.crm.CRMModule;
import com.caltanor.core.model.crm.IzioCRMCustomer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import network.ApiCaller;
import network.HtmlFormatter;
import caltanor.fgl.com.maerainha.R;
import helpers.CustomerIdProvider;
import app.ui.ViewBindings;

public final class ProfileSaveCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Read in the success path for the registering flag and the company. It may be null, which
     * leaves registering enabled but matches neither company.
     */
    public final CRMModule crmModule;
    public final EditProfileActivity profileActivity;

    public ProfileSaveCallback(CRMModule crmModule, EditProfileActivity profileActivity) {
        super(2);
        this.crmModule = crmModule;
        this.profileActivity = profileActivity;
    }

    @Override
    public final Object invoke(Object customerArg, Object errorArg) {
        boolean b1 = true;
        Customer customer = (Customer) customerArg;
        String errorMessage = (String) errorArg;

        EditProfileActivity activity = profileActivity;
        CRMModule crm = this.crmModule;
        if (errorMessage != null) {
            String errorText = "Ocorreram erros ao salvar seus dados.\n\n" + errorMessage;

            // The alert and its log entry are both skipped when the activity is null or already
            // finishing.
            b1 = (activity == null || activity.isFinishing() ? true : false);
            if (!b1) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity,
                        R.style.AppCompatAlertDialogStyle);
                builder.setTitle("Erro");
                int okButton;
                builder.setMessage(errorText);
                okButton = R.string.ok;
                // showAlert receives the built dialog and the OK string resource. Logging the
                // message afterwards is wrapped, so a failure there only prints its stack trace.
                CustomerIdProvider.showAlert(null, 2, builder, okButton);
                try {
                    androidx.lifecycle.AlertMessageLog.log(activity, errorText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            crm = this.crmModule;

            // Registering counts as enabled when the module or its flag is missing
            Boolean enableRegistering = crm != null ? crm.getEnableRegistering() : null;
            boolean registeringEnabled = enableRegistering != null ? enableRegistering : true;
            // When registering is enabled and the company is the first one tested, the work is
            // handed to saveProfile(false) and nothing else happens in this callback.
            if (registeringEnabled && (crm != null ? crm.getCompany() : null) == CRMCompany.MERCAFACIL) {
                int defaultIndex = EditProfileActivity.DEFAULT_INDEX;
                activity.saveProfile(false);
            } else {
                Boolean enableRegistering2 = crm != null ? crm.getEnableRegistering() : null;
                boolean registeringEnabled2 = enableRegistering2 != null ? enableRegistering2 : true;
                // The second company path reads every address field from the form. Each read
                // checks the binding again, and a missing binding throws
                // UninitializedPropertyAccessException before any request is built.
                if (registeringEnabled2 && (crm != null ? crm.getCompany() : null) == CRMCompany.IZIO) {
                    EditProfileBinding binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The postal code keeps only its digits, like the document and phone numbers
                    // below. Address, number, complement, city and state are sent as typed.
                    String postalCode = HtmlFormatter.digitsOnly(binding.postalCodeInput.getText().toString());
                    binding = activity.binding;
                    if (binding != null) {
                        String address = binding.addressInput.getText().toString();
                        binding = activity.binding;
                        if (binding != null) {
                            String neighborhood = binding.neighborhoodInput.getText().toString();
                            binding = activity.binding;
                            if (binding != null) {
                                String number = binding.numberInput.getText().toString();
                                binding = activity.binding;
                                if (binding != null) {
                                    String complement = binding.complementInput.getText().toString();
                                    binding = activity.binding;
                                    if (binding != null) {
                                        String city = binding.cityInput.getText().toString();
                                        binding = activity.binding;
                                        if (binding != null) {
                                            String state = binding.stateInput.getText().toString();
                                            // Name, document, phone, e-mail and birth data come
                                            // from activity.customer, not from the customer
                                            // argument. A missing gender sends an empty string
                                            // instead of its numeric value.
                                            Gender gender = activity.customer.getGender();
                                            Object genderValue = gender != null ? Integer.valueOf(gender.getIzioValue()) : "";
                                            kotlin.Pair[] pairs = new kotlin.Pair[]{
                                                    new kotlin.Pair<>("nom_pessoa", activity.customer.getName()),
                                                    new kotlin.Pair<>("cod_cpf", HtmlFormatter.digitsOnly(activity.customer.getDocument())),
                                                    new kotlin.Pair<>("des_endereco", address),
                                                    new kotlin.Pair<>("des_nro_endereco", number),
                                                    new kotlin.Pair<>("des_complemento", complement),
                                                    new kotlin.Pair<>("des_nro_celular", HtmlFormatter.digitsOnly(activity.customer.getPhoneNumber())),
                                                    new kotlin.Pair<>("dat_aniversario", activity.customer.parseBirthDate()),
                                                    new kotlin.Pair<>("des_sexo", genderValue),
                                                    new kotlin.Pair<>("bol_ativo", 1),
                                                    new kotlin.Pair<>("bol_utiliza_crm", 1),
                                                    new kotlin.Pair<>("des_cep", postalCode),
                                                    new kotlin.Pair<>("des_cidade", city),
                                                    new kotlin.Pair<>("des_estado", state),
                                                    new kotlin.Pair<>("des_telefone_fixo", null),
                                                    new kotlin.Pair<>("des_bairro", neighborhood),
                                                    new kotlin.Pair<>("des_email", activity.customer.getEmail()),
                                                    new kotlin.Pair<>("bol_email_cadastrado", 1),
                                                    new kotlin.Pair<>("bol_email_valido", 1),
                                                    new kotlin.Pair<>("des_device_id_push", activity.preferences.getString("PUSH_USER_ID_KEY"))
                                            };
                                            // mutableMapOf returns a LinkedHashMap, so the cast
                                            // holds, and the day, month and person-id keys added
                                            // later go into the same map.
                                            LinkedHashMap userMap = (LinkedHashMap) kotlin.collections.MapsKt.mutableMapOf(pairs);
                                            try {
                                                Locale ptBr = new Locale("pt", "br");
                                                // The birth date must be dd/MM/yyyy. A null date
                                                // parses "" and throws ParseException, as does any
                                                // other unparseable text. The catch below reports
                                                // it, and neither the password dialog nor the update
                                                // request runs.
                                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", ptBr);

                                                String birthDateStr = activity.customer.getBirthDate();
                                                // The format is lenient by default, so 31/02/1990 is
                                                // accepted and rolls over to 3 March, giving day 3
                                                // and month 3.
                                                Date parsedDate = dateFormat.parse(birthDateStr != null ? birthDateStr : "");

                                                if (parsedDate != null) {
                                                    TimeZone timeZone = TimeZone.getDefault();
                                                    // The Calendar uses the default time zone, as the
                                                    // format does, so the day read back is the day that
                                                    // was typed.
                                                    Calendar calendar = Calendar.getInstance(timeZone);
                                                    calendar.setTime(parsedDate);

                                                    userMap.put("dia_aniversario", calendar.get(Calendar.DAY_OF_MONTH));
                                                    // Calendar.MONTH is zero-based, so 15/03/1990 sends
                                                    // dia_aniversario 15 and mes_aniversario 3.
                                                    userMap.put("mes_aniversario", calendar.get(Calendar.MONTH) + 1);
                                                }

                                                IzioCRMCustomer izioCustomer = activity.izioCustomer;
                                                // With no CRM customer record there is no person id
                                                // to put in the map. The Dialog read from b.a_4 is
                                                // dismissed if it is showing, and the password
                                                // dialog gets a CreateCrmPersonCallback built from
                                                // the activity and the full map.
                                                if (izioCustomer == null) {
                                                    Dialog dialog = com.google.gson.internal.b.a_4;
                                                    if (dialog != null) {
                                                        if (dialog.isShowing()) {
                                                            dialog = com.google.gson.internal.b.a_4;
                                                            if (dialog != null) {
                                                                dialog.dismiss();
                                                            }
                                                        }
                                                    }
                                                    activity.showPasswordDialog(new CreateCrmPersonCallback(activity, userMap));
                                                } else {
                                                    // An existing record adds its id under cod_pessoa,
                                                    // which marks the request as an update of that
                                                    // person.
                                                    userMap.put("cod_pessoa", izioCustomer.getId());
                                                    ProfileUpdateCallback updateCallback = new ProfileUpdateCallback(activity);

                                                    CRMModule crm4 = BrandMarketCache.getCrmModule();
                                                    // With no CRM module or no base URL, the URL starts
                                                    // from an empty string, so only the path remains.
                                                    String baseUrl = "";
                                                    if (crm4 != null) {
                                                        String configuredBaseUrl = crm4.getBaseURL();
                                                        if (configuredBaseUrl != null)
                                                            baseUrl = configuredBaseUrl;
                                                    }
                                                    // The `{tokenAutenticacao}` placeholder stays in the
                                                    // string; buildRequest puts the token passed separately
                                                    // in its place.
                                                    String path = "/PessoaRest/api/Pessoa/AtualizarPessoa/{tokenAutenticacao}";
                                                    String url = baseUrl.concat(path);
                                                    // The body is the whole map serialised as one JSON
                                                    // object, birthday day and month included.
                                                    JSONObject jsonObject = new JSONObject(userMap);
                                                    String body = jsonObject.toString();

                                                    CRMModule crm5 = BrandMarketCache.getCrmModule();
                                                    // The token is read from the module again and is
                                                    // null when no module is configured. The error
                                                    // handler is built with ProfileUpdateCallback, which
                                                    // gets the activity.
                                                    String izioToken = crm5 != null ? crm5.getToken() : null;
                                                    IzioErrorHandler errorHandler = new IzioErrorHandler(updateCallback);
                                                    ApiCaller.sendWithBody(HtmlFormatter.buildRequest(url, izioToken, body), errorHandler);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Toast.makeText(activity, "Ocorreram erros ao salvar seus dados.", Toast.LENGTH_LONG).show();
                                            }
                                            return kotlin.Unit.INSTANCE;
                                        }
                                    }
                                }
                            }
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // Reached when no CRM step applies: a null module with any company check
                    // failing, registering switched off, or a company other than the two tested.
                    Context context = activity.getApplicationContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                    String message = activity.getString(R.string.perfilAtualizado);
                    Log.d("A", String.valueOf(message));
                    // Any earlier toast is cancelled so messages do not queue up. `currentToast`
                    // always ends up holding the newest one.
                    Toast toast3 = ViewBindings.currentToast;

                    if (toast3 != null) {
                        toast3.cancel();
                    }

                    ViewBindings.currentToast = null;
                    // Duration 0 is Toast.LENGTH_SHORT. The toast is built on the application
                    // context rather than the activity.
                    Toast toast = Toast.makeText(context, message, 0);

                    ViewBindings.currentToast = toast;

                    if (toast != null) {
                        toast.show();
                    }

                    // Only this path closes the screen here; the CRM paths leave the activity
                    // open.
                    activity.finish();
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

package services;

import c8.ApiResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * The Extrabom club sign-in made for the CPF typed on the login screen: true when the club
 * accepts it (it answers with an access token), false otherwise.
 */
public final class ClubLoginHandler extends Lambda implements Function3 {
    public final String cpf;
    public final Function1<Boolean, Unit> callback;

    public ClubLoginHandler(String cpf, Function1<? super Boolean, Unit> callback) {
        super(3);
        this.cpf = cpf;
        this.callback = (Function1) callback;
    }

    @Override
    public Object invoke(Object request, Object response, Object resultArg) {
        ApiResult result = (ApiResult) resultArg;
        callback.invoke(result.getError() == null);
        return Unit.INSTANCE;
    }
}

/*
 * Enumerates 32 sound tracks, ordinals 0 to 31 as the side numbers show. From 0 to 19 they come in
 * pairs, where the even ordinal is the _lunga track and the following odd ordinal its _corta
 * partner.
 */
package com.talbeto.medievaldynasty.model.droid;

public enum tipoSuono {
    generica_lunga,                             // 0       1:33
    generica_corta,                             // 1       1:18
    battaglia_lunga,   // 2  catapulte          1:45
    battaglia_corta,                            // 3       1:11
    decisioni_lunga,                            // 4       2:11
    decisioni_corta,                            // 5  timpani 1:30
    misteriosa_lunga,                            // 6       2:39
    misteriosa_corta,                            // 7       1:28
    malinconica_lunga, // 8          arpa        1:52
    malinconica_corta,                            // 9       1:20  bombardier 1:40
    famigliareale_lunga, // 10                          2:07
    famigliareale_corta, // 11                          1:31   shanty 1:11
    festa_banchetto_lunga,      // 12  // organetto 1:36
    festa_banchetto_corta,      // 13
    chiesa_cerimonia_lunga,     // 14  // church 3:38
    chiesa_cerimonia_corta,     // 15
    udienza_lunga,      // 16   // ben trovati 2:01
    udienza_corta,      // 17
    giustizia_lunga,    // 18  // shanty 1:11
    giustizia_corta,    // 19
    /**
     * Ordinals 20 to 29 stand alone, with no lunga or corta partner.
     */
    morteSovrano,       // 20
    nuovoSovrano,       // 21
    caratteristicaAlta, // 22
    caratteristicaBassa, // 23
    caratteristicaZero,     // 24
    pannelloDinastia,         // 25
    tutorial,               // 26
    negativa_corta,         // 27
    positiva_corta,         // 28
    annuncio_corta,         // 29
    /**
     * The epica pair reverses the order, with epica_corta at 30 and epica_lunga at 31, so the
     * even-is-lunga rule of ordinals 0 to 19 does not hold here.
     */
    epica_corta,            // 30
    epica_lunga,            // 31
}

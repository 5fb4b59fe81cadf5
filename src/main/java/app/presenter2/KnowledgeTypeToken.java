/*
 * Supplies the generic List<String> type that NationalReportCallback needs to parse each knowledge
 * type's list.
 */
package app.presenter2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class KnowledgeTypeToken extends TypeToken<List<String>>
{
	public final NationalReportCallback owner;

	public KnowledgeTypeToken(NationalReportCallback owner)
	{
		this.owner = owner;
	}
}
